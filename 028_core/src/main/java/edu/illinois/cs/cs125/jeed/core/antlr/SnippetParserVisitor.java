package edu.illinois.cs.cs125.jeed.core.antlr;

import edu.illinois.cs.cs125.jeed.core.antlr.SnippetParser.*;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced by
 * {@link SnippetParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface SnippetParserVisitor<T> extends ParseTreeVisitor<T> {
  /**
   * Visit a parse tree produced by {@link SnippetParser#snippet}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSnippet(SnippetContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#snippetStatement}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSnippetStatement(SnippetStatementContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#compilationUnit}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitCompilationUnit(CompilationUnitContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#packageDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPackageDeclaration(PackageDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#importDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitImportDeclaration(ImportDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeDeclaration(TypeDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#modifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitModifier(ModifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classOrInterfaceModifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#variableModifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitVariableModifier(VariableModifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassDeclaration(ClassDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeParameters}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeParameters(TypeParametersContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeParameter}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeParameter(TypeParameterContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeBound}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeBound(TypeBoundContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#enumDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitEnumDeclaration(EnumDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#enumConstants}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitEnumConstants(EnumConstantsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#enumConstant}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitEnumConstant(EnumConstantContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#enumBodyDeclarations}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitEnumBodyDeclarations(EnumBodyDeclarationsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceDeclaration(InterfaceDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassBody(ClassBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceBody(InterfaceBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classBodyDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassBodyDeclaration(ClassBodyDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#memberDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitMemberDeclaration(MemberDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#methodDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitMethodDeclaration(MethodDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#methodBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitMethodBody(MethodBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeTypeOrVoid}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeTypeOrVoid(TypeTypeOrVoidContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#genericMethodDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitGenericMethodDeclaration(GenericMethodDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#genericConstructorDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#constructorDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitConstructorDeclaration(ConstructorDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#compactConstructorDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitCompactConstructorDeclaration(CompactConstructorDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#fieldDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitFieldDeclaration(FieldDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceBodyDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceMemberDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#constDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitConstDeclaration(ConstDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#constantDeclarator}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitConstantDeclarator(ConstantDeclaratorContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceMethodDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceMethodModifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceMethodModifier(InterfaceMethodModifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#genericInterfaceMethodDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#interfaceCommonBodyDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInterfaceCommonBodyDeclaration(InterfaceCommonBodyDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#variableDeclarators}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitVariableDeclarators(VariableDeclaratorsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#variableDeclarator}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitVariableDeclarator(VariableDeclaratorContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#variableDeclaratorId}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitVariableDeclaratorId(VariableDeclaratorIdContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#variableInitializer}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitVariableInitializer(VariableInitializerContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#arrayInitializer}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitArrayInitializer(ArrayInitializerContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classOrInterfaceType}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassOrInterfaceType(ClassOrInterfaceTypeContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeArgument}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeArgument(TypeArgumentContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#qualifiedNameList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitQualifiedNameList(QualifiedNameListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#formalParameters}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitFormalParameters(FormalParametersContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#receiverParameter}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitReceiverParameter(ReceiverParameterContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#formalParameterList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitFormalParameterList(FormalParameterListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#formalParameter}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitFormalParameter(FormalParameterContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lastFormalParameter}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLastFormalParameter(LastFormalParameterContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lambdaLVTIList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLambdaLVTIList(LambdaLVTIListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lambdaLVTIParameter}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLambdaLVTIParameter(LambdaLVTIParameterContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#qualifiedName}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitQualifiedName(QualifiedNameContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#literal}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLiteral(LiteralContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#integerLiteral}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitIntegerLiteral(IntegerLiteralContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#floatLiteral}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitFloatLiteral(FloatLiteralContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#altAnnotationQualifiedName}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAltAnnotationQualifiedName(AltAnnotationQualifiedNameContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotation}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotation(AnnotationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#elementValuePairs}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitElementValuePairs(ElementValuePairsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#elementValuePair}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitElementValuePair(ElementValuePairContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#elementValue}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitElementValue(ElementValueContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#elementValueArrayInitializer}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitElementValueArrayInitializer(ElementValueArrayInitializerContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationTypeDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationTypeBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationTypeBody(AnnotationTypeBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationTypeElementDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationTypeElementRest}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationMethodOrConstantRest}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationMethodRest}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationMethodRest(AnnotationMethodRestContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#annotationConstantRest}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitAnnotationConstantRest(AnnotationConstantRestContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#defaultValue}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitDefaultValue(DefaultValueContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#moduleDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitModuleDeclaration(ModuleDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#moduleBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitModuleBody(ModuleBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#moduleDirective}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitModuleDirective(ModuleDirectiveContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#requiresModifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRequiresModifier(RequiresModifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#recordDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRecordDeclaration(RecordDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#recordHeader}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRecordHeader(RecordHeaderContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#recordComponentList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRecordComponentList(RecordComponentListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#recordComponent}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRecordComponent(RecordComponentContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#recordBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRecordBody(RecordBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#block}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBlock(BlockContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#blockStatement}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitBlockStatement(BlockStatementContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#localVariableDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLocalVariableDeclaration(LocalVariableDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#identifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitIdentifier(IdentifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeIdentifier}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeIdentifier(TypeIdentifierContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#localTypeDeclaration}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLocalTypeDeclaration(LocalTypeDeclarationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#statement}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitStatement(StatementContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#catchClause}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitCatchClause(CatchClauseContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#catchType}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitCatchType(CatchTypeContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#finallyBlock}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitFinallyBlock(FinallyBlockContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#resourceSpecification}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitResourceSpecification(ResourceSpecificationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#resources}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitResources(ResourcesContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#resource}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitResource(ResourceContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#switchBlockStatementGroup}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#switchLabel}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSwitchLabel(SwitchLabelContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#forControl}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitForControl(ForControlContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#forInit}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitForInit(ForInitContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#enhancedForControl}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitEnhancedForControl(EnhancedForControlContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#parExpression}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitParExpression(ParExpressionContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#expressionList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExpressionList(ExpressionListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#methodCall}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitMethodCall(MethodCallContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#expression}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExpression(ExpressionContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#pattern}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPattern(PatternContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typePattern}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypePattern(TypePatternContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#recordPattern}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitRecordPattern(RecordPatternContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#patternOrUnnamedPattern}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPatternOrUnnamedPattern(PatternOrUnnamedPatternContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lambdaExpression}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLambdaExpression(LambdaExpressionContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lambdaParameters}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLambdaParameters(LambdaParametersContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lambdaParameter}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLambdaParameter(LambdaParameterContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#lambdaBody}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitLambdaBody(LambdaBodyContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#primary}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPrimary(PrimaryContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#switchExpression}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSwitchExpression(SwitchExpressionContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#switchLabeledRule}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSwitchLabeledRule(SwitchLabeledRuleContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#switchCasePattern}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSwitchCasePattern(SwitchCasePatternContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#patternList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPatternList(PatternListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#switchRuleOutcome}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSwitchRuleOutcome(SwitchRuleOutcomeContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classType}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassType(ClassTypeContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#creator}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitCreator(CreatorContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#createdName}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitCreatedName(CreatedNameContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#innerCreator}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitInnerCreator(InnerCreatorContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#arrayCreatorRest}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitArrayCreatorRest(ArrayCreatorRestContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#classCreatorRest}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitClassCreatorRest(ClassCreatorRestContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#explicitGenericInvocation}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExplicitGenericInvocation(ExplicitGenericInvocationContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeArgumentsOrDiamond}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#nonWildcardTypeArgumentsOrDiamond}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#nonWildcardTypeArguments}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeList}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeList(TypeListContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeType}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeType(TypeTypeContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#primitiveType}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitPrimitiveType(PrimitiveTypeContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#typeArguments}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitTypeArguments(TypeArgumentsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#superSuffix}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitSuperSuffix(SuperSuffixContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#explicitGenericInvocationSuffix}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#arguments}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitArguments(ArgumentsContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#stringTemplate}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitStringTemplate(StringTemplateContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#stringTemplatePart}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitStringTemplatePart(StringTemplatePartContext ctx);
  /**
   * Visit a parse tree produced by {@link SnippetParser#stringTemplateArgument}.
   * @param ctx the parse tree
   * @return the visitor result
   */
  T visitStringTemplateArgument(StringTemplateArgumentContext ctx);
}
